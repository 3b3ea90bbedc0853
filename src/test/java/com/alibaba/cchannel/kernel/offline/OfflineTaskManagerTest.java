/*
 * Checks how OfflineTaskManager queues work. Only tasks that extend PersistedTask are written to
 * the task store. dispatch runs every task through the given Handler, and a task that throws stays
 * pending for the next dispatch while a task that succeeds leaves the queue.
 */
package com.alibaba.cchannel.kernel.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.cpush.client.PushCallback;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineTaskManagerTest {

	/**
	 * Static so the count holds no matter which Saved instance the manager runs.
	 */
	static int savedRuns;

	/**
	 * Throws on its first run and succeeds on every later run, so it models a task that fails once
	 * while offline.
	 */
	static final class Flaky implements OfflineTask {
		int calls;

		@Override
		public void execute(PushCallback callback) throws Exception {
			if (++calls == 1) {
				throw new IOException("offline");
			}
		}
	}

	static final class Saved extends PersistedTask {
		@Override
		public void execute(PushCallback callback) {
			savedRuns++;
		}
	}

	@Test
	public void tasksRunOnDispatchAndLeaveOnlyAfterSuccess() {
		Application app = RuntimeEnvironment.getApplication();
		OfflineTaskManager manager = new OfflineTaskManager(app);
		Flaky flaky = new Flaky();
		manager.addTask(flaky).addTask(new Saved());
		// A second manager reads the store and sees one task, Saved; the plain Flaky task is never
		// persisted.
		assertEquals(1, new OfflineTaskManager(app).taskStore.getTasks().size());

		Handler handler = new Handler(Looper.getMainLooper());
		PushCallback callback = new PushCallback() {
		};
		manager.dispatch(callback, handler);
		// dispatch posts its work to the handler, so the main looper must run before anything can
		// be observed.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, savedRuns);
		assertTrue(manager.taskStore.getTasks().isEmpty());
		// After the first dispatch, Saved has run and left the store, and Flaky is still pending
		// after its exception.
		assertEquals(1, manager.pendingTasks.size());

		manager.dispatch(callback, handler);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, flaky.calls);
		// The second dispatch runs only Flaky, which now succeeds. Saved is not run again, so the
		// count stays at 1.
		assertEquals(1, savedRuns);
		assertTrue(manager.pendingTasks.isEmpty());
	}
}
