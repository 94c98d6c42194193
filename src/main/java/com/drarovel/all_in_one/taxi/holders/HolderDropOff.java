package com.drarovel.all_in_one.taxi.holders;

/**
 * A drop-off (stop) row of the add-stops screen; its host is told which stop is being edited and
 * which one is cancelled.
 */
public class HolderDropOff {

    /**
     * The host gets the stop's position in its own list of stops.
     */
    public interface callback {
        /**
         * Position of the stop being edited.
         */
        void setPostion(int poistion);

        /**
         * Position of the stop being cancelled.
         */
        void setPostionCancel(int poistion);
    }
}
