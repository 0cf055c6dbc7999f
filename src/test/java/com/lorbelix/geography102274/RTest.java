/*
 * Reflectively checks that each resource id in R's nested classes has top byte 0x7f and a second
 * byte equal to its class's mapped type byte, with a distinct byte for each class.
 */
package com.lorbelix.geography102274;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    private static final Map<String, Integer> TYPE_BYTES = Map.of("color", 0x05, "drawable", 0x07,
            "id", 0x08, "layout", 0x0b, "mipmap", 0x0d, "string", 0x0f, "style", 0x10, "xml", 0x12);

    @Test
    public void idsLieInTheAppPackageWithOneTypeBytePerClass() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // An unmapped class yields null here, and unboxing it throws.
            int typeByte = TYPE_BYTES.get(type.getSimpleName());
            assertTrue(type.getSimpleName(), typeBytes.add(typeByte));
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // The shift runs before the mask, so 0x7f0b0003 gives 0x0b.
                assertEquals(field.getName(), typeByte, id >>> 16 & 0xff);
            }
        }
        // All eight mapped classes must be present.
        assertEquals(8, typeBytes.size());
    }
}
