/*
 * Stand-in for the RecyclerView adapter library: a row that is either a header or an item t.
 */
package adapter;

public class SectionEntity<T> {
	public boolean isHeader;
	public String header;
	public T t;
}
