/*
 * Appends lines to a per-package log file under shared storage, holding an exclusive FileChannel
 * lock while it truncates and appends. When the class loads, it starts a single-thread executor
 * running a WorkerTask, and QUEUE is static state shared across callers.
 */
package app.config.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.text.Charsets;
import worker.WorkerTask;

public abstract class LogFile {
   public static final LinkedBlockingQueue QUEUE = new LinkedBlockingQueue();

   static {
      Executors.newSingleThreadExecutor().execute(new WorkerTask(1));
   }

   public static void write(String packageName, String message) throws IOException {
      File resolve = FileUtil.resolve(String.format("/storage/self/primary/Android/data/%s/GalriZo/record/record.log", packageName));
      // FileUtil.resolve may yield null, in which case nothing is written.
      if (resolve != null) {
         if (!resolve.exists()) {
            resolve.createNewFile();
         }

         RandomAccessFile raf = new RandomAccessFile(resolve, "rw");

         try {
            FileChannel fileChannel = raf.getChannel();

            try {
               FileLock lock = fileChannel.lock();

               try {
                  // Start over once the log reaches 100 MB
                  if (resolve.length() / (long)1024 >= (long)100 * 1024L) {
                     raf.setLength(0L);
                  }

                  // Seeking to the current end, after any truncation, makes each write an append.
                  raf.seek(raf.length());
                  raf.write((message + "\n").getBytes(Charsets.UTF_8));
               } finally {
                  lock.release();
               }
            } catch (Throwable e) {
               // On failure the channel, and then the file, are closed with the original error
               // kept, and that error is rethrown.
               kotlin.io.CloseableKt.closeFinally(fileChannel, e);
               throw e;
            }

            fileChannel.close();
         } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(raf, e);
            throw e;
         }

         raf.close();
      }
   }
}
