/*
 * Binds each message to a row that shows its title, content and creation time, each copied from
 * the bean as it is, with no formatting.
 */
package app.recommend;

import com.quavivex.android.ILYReader.bean.MyMessageBean;
import com.quavivex.android.yuehu.R;

import adapter.QuickAdapter;
import adapter.QuickViewHolder;

public class MyMessageAdapter extends QuickAdapter<MyMessageBean> {

	public MyMessageAdapter() {
		super(R.layout.itemlayout_my_message, null);
	}

	@Override
	protected void convert(QuickViewHolder helper, MyMessageBean item) {
		helper.setText(R.id.tv_msg_title, item.msgTitle);
		helper.setText(R.id.tv_msg_content, item.msgContent);
		helper.setText(R.id.tv_msg_time, item.createTime);
	}
}
