/*
 * Runs a callback or sleeps while swallowing every Throwable, so a failing listener or an
 * interrupted sleep never reaches the caller.
 */
package app.titan;

public class ThreadUtils
{
    public static void runSafely(Runnable runnable)
    {
        try
        {
            runnable.run();
        }
        catch (Throwable t)
        {
            // Exceptions for callback are catched here
        }
    }

    public static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (Throwable t)
        {
            // ignore interruption
        }
    }
}
