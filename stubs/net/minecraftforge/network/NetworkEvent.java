// Stand-in for Forge's NetworkEvent: its Context runs the work handed to it at once.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /**
         * Runs at once on the calling thread, unlike Forge, which queues onto the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
