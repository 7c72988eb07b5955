/*
 * Routes row clicks from four adapters through one listener type. Each constructor records its
 * adapter, the row's model and a kind code. onClick casts the two objects back by kind and passes
 * the model to that adapter's callback field.
 */
package app.ui.list;

import android.view.View;

import app.home.JobAdapter;
import app.injection.fragment.JobListAdapter;
import fb.NotificationsAdapter;

import com.tech.onh.model.jobs.DataX;
import com.tech.onh.model.notification.NotificationDetail;

public final class ItemActionListener implements View.OnClickListener {

    /**
     * Typed as Object so one class serves every adapter; only the kind code tells onClick which
     * cast is valid.
     */
    public final Object owner;
    public final Object item;
    // Selects which owner's click handler runs.
    public final int kind;

    public ItemActionListener(AppliedJobsAdapter owner, DataX item) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
    }

    public ItemActionListener(JobAdapter owner, DataX item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }

    public ItemActionListener(NotificationsAdapter owner, NotificationDetail item) {
        this.kind = 2;
        this.owner = owner;
        this.item = item;
    }

    public ItemActionListener(JobListAdapter owner, DataX item) {
        this.kind = 3;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The callback fields are invoked without null checks, so each adapter must set its
        // callback before any row is clicked.
        switch (this.kind) {
            case 0: {
                AppliedJobsAdapter adapter = (AppliedJobsAdapter) this.owner;
                DataX job = (DataX) this.item;
                adapter.onJobClick.invoke(job);
                return;
            }
            case 1: {
                JobAdapter adapter = (JobAdapter) this.owner;
                DataX job = (DataX) this.item;
                adapter.onItemClick.invoke(job);
                return;
            }
            case 2: {
                NotificationsAdapter adapter = (NotificationsAdapter) this.owner;
                NotificationDetail notification = (NotificationDetail) this.item;
                adapter.listener.invoke(notification);
                return;
            }
            // Kind 3 lands here, so any code other than 0, 1 or 2 is handled as a JobListAdapter
            // click.
            default: {
                JobListAdapter adapter = (JobListAdapter) this.owner;
                DataX job = (DataX) this.item;
                adapter.onCardClick.invoke(job);
                return;
            }
        }
    }
}
