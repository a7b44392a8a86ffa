// Stand-in for the maker's framework class stark.common.basic.bean.SelBean (not served): a bean
// with a selected mark.
package stark.common.basic.bean;

public class SelBean {
    /**
     * Screen state only: transient, so Gson does not store it with the bean.
     */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
