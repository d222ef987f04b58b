/*
 * Base for background commands that run on one of two static single-thread executors and report to
 * an optional listener on the main thread. executePrimary or executeSecondary queues the command.
 * The worker thread then calls run, which calls the subclass's onExecute to fill result or error,
 * and then onPostExecute, which posts the listener callback through a main-looper Handler.
 * Commands in one queue run one at a time in submission order, while the two queues run alongside
 * each other. The listener is held weakly, so a listener with no other strong reference can be
 * collected and then receives no callback.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.pelraro.android.mytarget.Tracer;

abstract class AbstractAsyncCommand<T> implements AsyncCommand<T>
{
    /**
     * Shared by all subclasses and instances, so a slow command delays every later command in this
     * queue.
     */
    private static ExecutorService mainExecutorService = Executors.newSingleThreadExecutor();

    private static ExecutorService secondExecutorService = Executors.newSingleThreadExecutor();

    private static Handler handler = new Handler(Looper.getMainLooper());

    private WeakReference<ExecuteListener<T>> listenerWeakReference;

    protected Context context;

    protected T result;

    protected String error;

    /**
     * Synchronized with setExecuteListener and the posted callback, so the reference is read and
     * replaced under the same lock.
     */
    public final synchronized ExecuteListener<T> getExecuteListener()
    {
        return listenerWeakReference != null ? listenerWeakReference.get() : null;
    }

    public final synchronized void setExecuteListener(ExecuteListener<T> executeListener)
    {
        listenerWeakReference = null;

        if (executeListener != null)
        {
            listenerWeakReference = new WeakReference<ExecuteListener<T>>(executeListener);
        }
    }

    public T getResult()
    {
        return result;
    }

    public String getError() {return error;}

    public AbstractAsyncCommand(Context context)
    {
        // Keeps the application context instead of the caller's, so a queued command does not hold
        // on to a short-lived Activity.
        this.context = context.getApplicationContext();
    }

    public final void run()
    {
        onExecute();

        onPostExecute();
    }

    public final void executePrimary()
    {
        Tracer.d("add command to main queue");
        mainExecutorService.execute(this);
    }

    public void executeSecondary()
    {
        Tracer.d("add command to secondary queue");
        secondExecutorService.execute(this);
    }

    protected abstract void onExecute();

    private void onPostExecute()
    {
        synchronized (this)
        {
            // Checked twice: here, to skip posting when no one listens, and again on the main
            // thread, because the listener may be replaced or collected before the post runs.
            if (listenerWeakReference != null && listenerWeakReference.get() != null)
            {
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        synchronized (AbstractAsyncCommand.this)
                        {
                            if (listenerWeakReference != null)
                            {
                                ExecuteListener<T> executeListener = listenerWeakReference.get();
                                if (executeListener != null)
                                {
                                    // Passes the same result field that onExecute filled on the
                                    // worker thread.
                                    executeListener.onExecute(AbstractAsyncCommand.this, result);
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
