package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One entry of the menu the rewards backend sends (read with Gson), with its submenu. */
public final class MenuItem2 {

    private Integer menuItemType;
    private Integer benefitId;
    private Integer featureId;
    private String title;
    private List<MenuItem2> subMenu;
    private String uri;
    private String schema;
    private String appUrlScheme;
    private Boolean openInternal;
    private String content;
    private String iconSrc;

    public Integer getMenuItemType() { return menuItemType; }
    public Integer getBenefitId() { return benefitId; }
    public Integer getFeatureId() { return featureId; }
    public String getTitle() { return title; }
    public String getUri() { return uri; }
    public String getSchema() { return schema; }
    public String getAppUrlScheme() { return appUrlScheme; }
    public Boolean getOpenInternal() { return openInternal; }
    public String getContent() { return content; }
    public String getIconSrc() { return iconSrc; }

    /** Never null: an item without a submenu has an empty one. */
    public List<MenuItem2> getSubMenu() {
        return subMenu != null ? subMenu : Collections.<MenuItem2>emptyList();
    }

    /** This item and every item below it, at any depth. */
    public List<MenuItem2> flatten() {
        final List<MenuItem2> all = new ArrayList<>();
        all.add(this);
        for (final MenuItem2 child : getSubMenu()) {
            all.addAll(child.flatten());
        }
        return all;
    }
}
