package ru.pelraro.mrgservice;

/**
 * Small replacement for the maker's service SDK's native bridge. There is no game thread here, so
 * work meant for it runs on the calling thread.
 */
public class MRGServiceCpp {
    public static final ThreadHelper threadHelper = new ThreadHelper();

    public static class ThreadHelper {
        public void runOnNecessaryThread(Runnable runnable) {
            runnable.run();
        }
    }
}
