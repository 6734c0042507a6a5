/*
 * Stand-in for the RecyclerView adapter library: an item that names its view type.
 */
package adapter;

public interface MultiItemEntity {
	int getItemType();
}
