// Stand-in for Play services' Tasks (called through its short name q5.f_2): a = Tasks.await, which
// blocks until the task ends and throws ExecutionException if it failed.
package q5;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class f_2 {
    private f_2() {}

    public static <T> T a(Future<T> task) throws ExecutionException, InterruptedException {
        return task.get();
    }
}
