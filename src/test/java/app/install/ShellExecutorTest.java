package app.install;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Commands whose output outgrows the pipe: the shell finishes and the caller gets its result. */
public class ShellExecutorTest {

    @Test(timeout = 30000)
    public void muchOnTheErrorStreamBeforeTheOutputStillFinishes() {
        ShellExecutor.CommandResult r = ShellExecutor.execute(new String[]{"yes x | head -n 100000 >&2", "echo done"}, false, true);
        assertEquals(0, r.result);
        assertEquals("done", r.output);
        assertEquals(100000, r.error.length());
    }

    @Test(timeout = 30000)
    public void muchOutputNotAskedForStillFinishes() {
        ShellExecutor.CommandResult r = ShellExecutor.execute(new String[]{"yes x | head -n 100000"}, false, false);
        assertEquals(0, r.result);
        assertEquals("", r.output);
    }
}
