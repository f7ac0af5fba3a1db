// Stand-in for AndroidAutoSize's ExternalAdaptManager: nothing is adapted, so nothing is left out either.
package me.jessyan.autosize.external;

public class ExternalAdaptManager {

    /**
     * Leaves the given activity class out of adaptation; nothing is adapted here.
     */
    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        return this;
    }
}
