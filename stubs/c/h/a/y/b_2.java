// Stands in for an emoji provider: one category per Unicode emoji block, built from code point ranges.
package c.h.a.y;

import c.h.a.x.c_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private static final int[][] BLOCKS = {{0x1F600, 0x1F64F}, {0x1F900, 0x1F9FF}, {0x1F300, 0x1F5FF}, {0x1F680, 0x1F6FF}};

    public c_2[] a() {
        c_2[] categories = new c_2[BLOCKS.length];
        for (int i = 0; i < BLOCKS.length; i++) {
            List<c.h.a.x.b_2> emojis = new ArrayList<>();
            for (int cp = BLOCKS[i][0]; cp <= BLOCKS[i][1]; cp++)
                if (Character.getType(cp) == Character.OTHER_SYMBOL) emojis.add(new c.h.a.x.b_2(cp));
            c.h.a.x.b_2[] array = emojis.toArray(new c.h.a.x.b_2[0]);
            categories[i] = () -> array;
        }
        return categories;
    }
}
