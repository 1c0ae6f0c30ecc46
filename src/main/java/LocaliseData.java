/*
 * Loads every key of the resource bundle customcode_<locale> into a new map. When that bundle is
 * missing it retries once with en; if English is missing as well it throws FileNotFoundException
 * with the code MMI_9001, which callers catch as IOException.
 */
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class LocaliseData {

    /**
     * Overwritten on each call, including the English retry, so it holds the last locale tried.
     */
    private static String m_locale;

    public static Map getScreenElements(String slocale) throws FileNotFoundException {

        m_locale = slocale;
        Map map = new HashMap();
        String strCustomcode = "customcode";
        try {

            String resourceName = strCustomcode + "_" + m_locale;
            ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceName);
            Enumeration enumeration = resourceBundle.getKeys();

            String item = enumeration.nextElement().toString();
            map.put(item, resourceBundle.getString(item));
            while (enumeration.hasMoreElements()) {
                item = enumeration.nextElement().toString();
                map.put(item, resourceBundle.getString(item));
            }

            return map;

        } catch (MissingResourceException me) {

            // no texts for this locale, e.g. none given to a separate uninstaller: the English ones
            if (!"en".equals(slocale)) {
                // The retry cannot recurse further, since en goes straight to the throw.
                return getScreenElements("en");
            }
            throw new FileNotFoundException("MMI_9001");
        }


    }

}
