/*
 * Reads every field of R's nested classes by reflection and checks that each id has 0x7f as its
 * top byte, that one class's ids share bits 16 to 23, and that no id or class byte repeats.
 */
package com.sellerex.books22529;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsLieInTheAppPackageWithOneTypeByteEachAndNoRepeats() throws Exception {
    assertEquals(0x7f0b001c, R.layout.activity_main);
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field f : c.getDeclaredFields()) {
        int id = f.getInt(null);
        assertEquals(c.getSimpleName() + "." + f.getName(), 0x7f, id >>> 24);
        // The first field sets this class's byte, and later fields must match it.
        if (type == null) type = (id >> 16) & 0xff;
        assertEquals(c.getSimpleName() + "." + f.getName(), (int) type, (id >> 16) & 0xff);
        assertTrue("repeated id " + c.getSimpleName() + "." + f.getName(), ids.add(id));
      }
      // A class fails if another class already claimed its byte.
      assertTrue("type byte shared by " + c.getSimpleName(), types.add(type));
    }
    assertEquals(8, types.size());
  }
}
