/*
 * Signs every request made through this callback before it is sent. onBefore calls addSignature.
 * That adds a random nonce and a timestamp, sorts all URL params by key, joins them into one
 * string and stores SignUtils.sign of it as "sign". Nonce length and characters come from one
 * static Random shared by all instances.
 */
package com.quavivex.android.ILYReader.callback;

import com.android.http.okhttp.okhttputils.model.HttpParams;
import com.android.http.okhttp.okhttputils.request.BaseRequest;

import cz.SignUtils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SignedCallback<T> extends HttpCallback<T> {
    private static final Random random = new Random();

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // This runs after super.onBefore, so the signature covers the params as they stand at that
        // point.
        addSignature(request.getParams());
    }

    /**
     * 添加签名，nonce(随机数)、timestamp(时间戳)
     */
    private void addSignature(HttpParams params) {
        // nextInt(8) gives 0 to 7, so the nonce is 6 to 13 characters long.
        int nonceLength = 6 + random.nextInt(8);
        params.put("nonce", randomNonce(nonceLength));
        // Integer division gives whole seconds.
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);
        StringBuilder stringBuilder = new StringBuilder();
        // nonce and timestamp are added before this loop, so the signature covers them. "sign" is
        // put afterwards and is not part of what is signed.
        for (Map.Entry<String, List<String>> entry : sortParams(params.urlParamsMap).entrySet()) {
            stringBuilder
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
        }
        // This removes the trailing "&". The map always holds at least nonce and timestamp, so the
        // builder is never empty here.
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        params.put("sign", SignUtils.sign(stringBuilder.toString()));
    }

    private static final String nonceChars = "0123456789abcdefghijklmnopqrstuvwxyz";

    private String randomNonce(int length) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < length; j++) {
            stringBuilder.append(nonceChars.charAt(random.nextInt(nonceChars.length())));
        }
        return stringBuilder.toString();
    }

    /**
     * Copies the params into a TreeMap. The comparator matches String's natural order, which is
     * case-sensitive, so "Z" sorts before "a".
     */
    private Map<String, List<String>> sortParams(ConcurrentHashMap<String, List<String>> urlParamsMap) {
        Comparator<String> comparator = new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        };
        Map<String, List<String>> params = new TreeMap<>(comparator);
        Iterator<Map.Entry<String, List<String>>> iterator = urlParamsMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();
            params.put(entry.getKey(), entry.getValue());
        }
        return params;
    }
}
