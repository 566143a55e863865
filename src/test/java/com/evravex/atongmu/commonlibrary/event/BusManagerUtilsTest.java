/*
 * Exercises BusManagerUtils as the static entry to the event bus: a receiver registers, gets only
 * events of the type its @Subscribe method takes, and stops getting them once unregistered. The
 * bus is reached through static methods, so registrations would outlive a test without the @After
 * step.
 */
package com.evravex.atongmu.commonlibrary.event;

import static org.junit.Assert.assertEquals;

import com.evravex.atongmu.commonlibrary.event.bus.ChangeUserInfo;
import com.evravex.atongmu.commonlibrary.event.bus.ExtractCashEvent;
import com.evravex.atongmu.commonlibrary.otto.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusManagerUtilsTest {

    /**
     * Records each delivered event in received. Both getBaseEvent overrides return null; these
     * tests rely only on delivery to onChange.
     */
    public static class Receiver implements IBusReceiver {
        final List<BaseEvent> received = new ArrayList<>();

        @Subscribe
        public void onChange(ChangeUserInfo event) {
            received.add(event);
        }

        @Override
        public BaseEvent getBaseEvent() {
            return null;
        }

        @Override
        public BaseEvent getBaseEvent(String packageMark) {
            return null;
        }
    }

    private final Receiver receiver = new Receiver();

    /**
     * Also runs after tests that already unregistered the receiver, so a repeated unregister has
     * to be tolerated.
     */
    @After
    public void unregister() {
        BusManagerUtils.unregister(receiver);
    }

    @Test
    public void postReachesTheSubscriberOfItsTypeOnly() {
        BusManagerUtils.register(receiver);
        ChangeUserInfo event = new ChangeUserInfo();
        BusManagerUtils.post(event);
        // Receiver has no method for ExtractCashEvent, so the count stays at one.
        BusManagerUtils.post(new ExtractCashEvent());
        assertEquals(1, receiver.received.size());
        assertEquals(event, receiver.received.get(0));
    }

    @Test
    public void aSecondReceiverOfTheSameClassIsNotRegistered() {
        Receiver second = new Receiver();
        BusManagerUtils.register(receiver);
        // A second instance of the same class is ignored, as the assertions show: only the first
        // instance gets the event.
        BusManagerUtils.register(second);
        BusManagerUtils.post(new ChangeUserInfo());
        assertEquals(1, receiver.received.size());
        assertEquals(0, second.received.size());

        BusManagerUtils.unregister(second);
        BusManagerUtils.unregister(receiver);
        // After both unregister calls nothing receives this post, so the count is still one.
        BusManagerUtils.post(new ChangeUserInfo());
        assertEquals(1, receiver.received.size());
    }

    @Test
    public void unregisterStopsDelivery() {
        BusManagerUtils.register(receiver);
        BusManagerUtils.unregister(receiver);
        BusManagerUtils.post(new ChangeUserInfo());
        assertEquals(0, receiver.received.size());
    }
}
