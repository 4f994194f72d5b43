/*
 * Reads every public int field of ViewIds by reflection and checks that the values strictly rise
 * when sorted by field name. It then pins two named entries to fixed values.
 */
package ids;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

public class ViewIdsTest {

    @Test
    public void valuesRiseStrictlyWithTheNamesInCharacterCodeOrder() throws Exception {
        // TreeMap orders names by String.compareTo, that is by UTF-16 code unit, so uppercase
        // sorts before '_' and '_' before lowercase.
        Map<String, Integer> ids = new TreeMap<>();
        for (Field field : ViewIds.class.getFields()) {
            ids.put(field.getName(), field.getInt(null));
        }
        int previous = 0;
        for (Map.Entry<String, Integer> id : ids.entrySet()) {
            assertTrue(id.getKey(), id.getValue() > previous);
            previous = id.getValue();
        }
        assertTrue(ids.get("action_bar") == 2131296322 && ids.get("snackbar_action") == 2131296596);
    }
}
