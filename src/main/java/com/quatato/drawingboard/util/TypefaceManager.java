/*
 * Loads typefaces from font file paths, caches each one that loads, and falls back to a default
 * typeface for empty paths or failed loads. The default is whatever setDefaultTypeface last
 * stored, and it is null before that call or after clear.
 */
package com.quatato.drawingboard.util;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceManager {

    public Map<String, Typeface> typefaceMap;
    public Typeface defaultTypeface;

    public TypefaceManager() {
        typefaceMap = new HashMap<String, Typeface>();
    }

    public void setDefaultTypeface(Typeface typeface) {
        this.defaultTypeface = typeface;
    }

    /**
     * Failed loads are not cached, so a bad path tries createFromFile again on every call.
     */
    public Typeface getTypeface(String path) {
        if (path == null || "".equals(path))
            return defaultTypeface;
        if (typefaceMap.containsKey(path)) {
            return typefaceMap.get(path);
        } else {
            Typeface typeface = createTypeface(path);
            if (typeface != null) {
                typefaceMap.put(path, typeface);
                return typeface;
            } else {
                return defaultTypeface;
            }
        }
    }

    public Typeface createTypeface(String typefacePath) {
        if (typefacePath == null || "".equals(typefacePath))
            return null;

        Typeface tf = null;
        // Any exception while loading is printed and swallowed, and the method returns null.
        try {
            tf = Typeface.createFromFile(typefacePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tf;
    }

    public void clear() {
        typefaceMap.clear();
        // After clear, empty or failing paths give null until a new default is set.
        defaultTypeface = null;
    }
}
