// Stand-in for the picture selector's item-click interface (the maker's picture picker, not
// served).
package itemclick;

public interface OnItemClickListener {
    void onItemClick(int position, Object item);
}
