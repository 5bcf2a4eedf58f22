/*
 * Finds the most common color in a bitmap, skipping pixels whose channels are close together, and
 * returns it as three hex channel values separated by spaces. dominantColor walks every pixel,
 * splits it with toRgbComponents, filters it with isNearGray and counts each surviving packed
 * pixel value in a map. formatMostFrequentColor then sorts the map's entries by count and formats
 * the highest one.
 */
package com.galteno.ui.blabdecore;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ColorAnalyzer {

    public static String dominantColor(Bitmap bitmap) throws Exception {
        int pixel;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        Map<Integer, Integer> colorCounter = new HashMap<Integer, Integer>();

        // Every pixel is visited, so the cost grows with width times height; an empty bitmap
        // leaves the map empty.
        for (int x = 0; x<width;x++) {
            for (int y = 0;y<height;y++) {
                pixel = bitmap.getPixel(x,y);
                int[] RGB = toRgbComponents(pixel);
                if (!isNearGray(RGB)) {
                    // The key is the whole packed pixel including alpha, so two pixels with the
                    // same RGB but different alpha are counted separately.
                    Integer count = colorCounter.get(pixel);
                    if (count == null) {
                        count = 0;
                    }
                    colorCounter.put(pixel, ++count);
                }
            }
        }
        return formatMostFrequentColor(colorCounter);
    }

    /**
     * When the map is empty (every pixel near gray, or no pixels), list.get(-1) throws
     * IndexOutOfBoundsException. With equal counts, the winner depends on HashMap iteration order,
     * because the sort is stable.
     */
    public static String formatMostFrequentColor(Map<Integer, Integer> colorCounter) {
        List<Entry<Integer, Integer>> list = new LinkedList<Entry<Integer, Integer>>(
                colorCounter.entrySet());
        //Sorting values here.
        Collections.sort(list, new Comparator<Entry<Integer, Integer>>() {
            @Override
            public int compare(Entry<Integer, Integer> o1,
                               Entry<Integer, Integer> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });
        // The sort is ascending, so the last entry has the highest count; for counts {A: 3, B: 7},
        // B is formatted.
        int[] RGB = toRgbComponents(list.get(list.size()-1).getKey());
        // Channels are not zero-padded, so the pixel 0xFF0A80FF gives "a 80 ff" rather than "0a 80
        // ff".
        return Integer.toHexString(RGB[0]) + " " + Integer.toHexString(RGB[1])
                + " " + Integer.toHexString(RGB[2]);
    }

    /**
     * True when red is within 10 of green, and red is within 10 of blue. Both need
     * to hold. For example, (100, 105, 95) counts as near gray.
     */
    public static boolean isNearGray(int[] rgb) {
        int threshold = 10;
        int d1 = rgb[0] - rgb[1];
        int d2 = rgb[0] - rgb[2];

        if ((d1 <= threshold && d1 >= -threshold) && (d2 <= threshold && d2 >= -threshold)) {
            return true;
        } else {
            return false;
        }
    }

    public static int[] toRgbComponents(int pixel) {
        // Alpha is dropped; for 0xFF336699 this yields r = 0x33 = 51, g = 0x66 = 102, b = 0x99 =
        // 153.
        int r = (pixel >> 16) & 0xff;
        int g = (pixel >> 8) & 0xff;
        int b = pixel & 0xff;

        return new int[] {r, g, b};
    }
}
