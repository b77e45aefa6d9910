package unnamed;

import java.util.Map;

/** A CMS page's texts from the rewards backend, looked up by name. */
public final class PageContent {

    private Map<String, String> pageProperties;
    private Map<String, String> textAreas;

    public String getPagePropertyValueByName(final String name) {
        return pageProperties.get(name);
    }

    public String getTextAreaValueByName(final String name) {
        return textAreas.get(name);
    }
}
