// Stand-in for Minecraft's server: the tasks queued for its thread.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.*;

public class MinecraftServer implements Executor {
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    @Override
    public void execute(Runnable task) {
        // Only queues; Minecraft's server runs queued tasks on its thread.
        tasks.add(task);
    }
}
