/*
 * Listener receiving one of seven PROPERTY_ codes, 1 to 7, naming which item property changed.
 */
package com.quatato.drawingboard.core;

public interface IBoardItemListener {
    int PROPERTY_SCALE = 1;
    int PROPERTY_ROTATE = 2;
    int PROPERTY_PIVOT_X = 3;
    int PROPERTY_PIVOT_Y = 4;
    int PROPERTY_SIZE = 5;
    int PROPERTY_COLOR = 6;
    int PROPERTY_LOCATION = 7;

    void onPropertyChanged(int property);
}
