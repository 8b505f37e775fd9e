/*
 * Broadcasts messages from one shared instance to its listeners. sendMsg stores a tag and payload,
 * then calls update on each non-null listener in registration order. The list is static and allows
 * duplicates, so registering twice gives two calls.
 */
package cn.telriza.zpstock.util;

import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;

import java.util.ArrayList;

public class SubjectManager {

    private static SubjectManager mManager;
    // 观察者集合
    private static ArrayList<IObserverListener> observerList = new ArrayList<>();
    private int tag;
    private ObserverDTO observerDTO;

    public static synchronized SubjectManager getInstance() {
        if (mManager == null) {
            mManager = new SubjectManager();
        }
        return mManager;
    }

    public void sendMsg(int tag, ObserverDTO observerDTO) {
        this.tag = tag;
        this.observerDTO = observerDTO;
        notifyAlls();
    }

    /**
     * Leaves the payload from the last two-argument call in place, so listeners get that old
     * object with the new tag.
     */
    public void sendMsg(int tag) {
        this.tag = tag;
        notifyAlls();
    }

    public void registrationObserver(IObserverListener iSubjectListener) {
        if (observerList != null && iSubjectListener != null) {
            observerList.add(iSubjectListener);
        }
    }

    /**
     * Behaves like registrationObserver and sends nothing on registration.
     */
    public void registrationObserverNoSend(IObserverListener iSubjectListener) {
        if (observerList != null && iSubjectListener != null) {
            observerList.add(iSubjectListener);
        }
    }

    public void unregistrationObserver(IObserverListener iSubjectListener) {
        if (observerList != null && iSubjectListener != null) {
            observerList.remove(iSubjectListener);
        }
    }

    /**
     * If a listener registers or unregisters inside update, the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    private void notifyAlls() {
        for (IObserverListener iSubjectListener : observerList) {
            if (iSubjectListener != null) {
                iSubjectListener.update(tag, observerDTO);
            }
        }
    }
}
