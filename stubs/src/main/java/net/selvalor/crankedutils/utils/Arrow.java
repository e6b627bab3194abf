// Stand-in for crankedutils' Arrow: the arrow sign used in chat messages.
package net.selvalor.crankedutils.utils;

public class Arrow {

    public static String arrow() {
        return "\u00BB";
    }
}
