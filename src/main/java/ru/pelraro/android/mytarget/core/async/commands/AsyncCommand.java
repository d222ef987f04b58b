/*
 * A background command that produces a result of type T and reports it to one listener.
 */
package ru.pelraro.android.mytarget.core.async.commands;

public interface AsyncCommand<T> extends Runnable
{
    interface ExecuteListener<T>
    {
        void onExecute(AsyncCommand<T> command, T result);
    }

    void setExecuteListener(ExecuteListener<T> executeListener);

    void executePrimary();
}
