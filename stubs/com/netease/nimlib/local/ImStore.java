package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * Part of the stand-in for the NetEase IM SDK, which this host lacks: the one in-process store
 * that takes the place of the IM server, shared by all accounts. It keeps which account this
 * process is logged in as, each account's message history and recent contacts (with unread
 * counts), team members, blacklists and custom notifications. Messages and notifications sent to
 * an account are kept for it; notifications reach the registered observers while that account is
 * logged in (those sent to it earlier are delivered when it logs in). Listeners added here run on
 * the main thread after every change.
 *
 * <p>Besides the SDK calls, other code in this process may call {@link #send} with any sender
 * account (an incoming message for the logged-in account), {@link #sendCustomNotification} (what
 * the app's server sends through the IM service) and {@link #joinTeam} (team members the server
 * adds).
 */
public final class ImStore {
    private static final ImStore INSTANCE = new ImStore();

    /**
     * Key under which this store offers itself, in the JVM's system properties, to code that runs outside the
     * class loader of the app (the backend replacement, kept out of Robolectric's sandboxes): a
     * {@code BiConsumer<String, String[]>} taking "notify" {from, to, content} ({@link #sendCustomNotification})
     * or "join" {teamId, account} ({@link #joinTeam}).
     */
    public static final String SERVICE = "im.store";

    /** Offers the store under {@link #SERVICE}; called as the SDK starts, so the latest process start holds it. */
    public static void offer() {
        System.getProperties().put(SERVICE, (BiConsumer<String, String[]>) (op, args) -> {
            if (op.equals("join")) {
                INSTANCE.joinTeam(args[0], args[1]);
            } else {
                INSTANCE.sendCustomNotification(args[0], args[1], args[2]);
            }
        });
    }

    private String current;
    private final Set<String> accounts = new LinkedHashSet<>();
    private final Map<String, Map<String, List<IMMessage>>> histories = new HashMap<>();
    private final Map<String, Map<String, Contact>> recents = new HashMap<>();
    private final Map<String, Set<String>> teams = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, List<CustomNotification>> notifications = new HashMap<>();
    private final List<Observer<CustomNotification>> observers = new ArrayList<>();
    private final List<Runnable> listeners = new ArrayList<>();

    private ImStore() {
    }

    public static ImStore get() {
        return INSTANCE;
    }

    /** The account this process is logged in as, or null. */
    public synchronized String account() {
        return current;
    }

    public void login(String account) {
        List<CustomNotification> waiting;
        synchronized (this) {
            current = account;
            accounts.add(account);
            waiting = notifications.remove(account);
        }
        if (waiting != null) {
            for (CustomNotification notification : waiting) {
                deliver(notification);
            }
        }
        changed();
    }

    public void logout() {
        synchronized (this) {
            current = null;
        }
        changed();
    }

    /**
     * Sends a message from the given account: it goes into the sender's history and to the other
     * account (P2P, unless that account has blacklisted the sender) or to every other member of
     * the team (the sender joins the team).
     */
    public void send(String from, IMMessage message) {
        synchronized (this) {
            SessionTypeEnum type = message.getSessionType();
            String sessionId = message.getSessionId();
            long time = System.currentTimeMillis();
            accounts.add(from);
            add(from, new Message(from, sessionId, type, message.getContent(), time), false);
            List<String> receivers = new ArrayList<>();
            if (type == SessionTypeEnum.P2P) {
                if (!sessionId.equals(from) && !blacklist(sessionId).contains(from)) {
                    receivers.add(sessionId);
                }
            } else {
                Set<String> members = team(sessionId);
                members.add(from);
                receivers.addAll(members);
                receivers.remove(from);
            }
            for (String receiver : receivers) {
                accounts.add(receiver);
                String session = type == SessionTypeEnum.P2P ? from : sessionId;
                add(receiver, new Message(from, session, type, message.getContent(), time), true);
            }
        }
        changed();
    }

    /** The logged-in account's messages in one session, oldest first. */
    public synchronized List<IMMessage> history(SessionTypeEnum type, String sessionId) {
        List<IMMessage> messages = sessions(current).get(key(type, sessionId));
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    /** The logged-in account's conversations, newest first. */
    public synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>(contacts(current).values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public synchronized int unreadTotal() {
        int total = 0;
        for (Contact contact : contacts(current).values()) {
            total += contact.getUnreadCount();
        }
        return total;
    }

    /** Marks the logged-in account's session as read. */
    public void markRead(SessionTypeEnum type, String sessionId) {
        synchronized (this) {
            Map<String, Contact> contacts = contacts(current);
            Contact contact = contacts.get(key(type, sessionId));
            if (contact == null || contact.getUnreadCount() == 0) {
                return;
            }
            contacts.put(key(type, sessionId), new Contact(sessionId, type, contact.getContent(), contact.getTime(), 0));
        }
        changed();
    }

    public void deleteRecentContact(SessionTypeEnum type, String sessionId) {
        synchronized (this) {
            contacts(current).remove(key(type, sessionId));
        }
        changed();
    }

    public void clearHistory(SessionTypeEnum type, String sessionId) {
        synchronized (this) {
            sessions(current).remove(key(type, sessionId));
        }
        changed();
    }

    public void joinTeam(String teamId, String account) {
        synchronized (this) {
            team(teamId).add(account);
            accounts.add(account);
        }
        changed();
    }

    /** Adds or removes an account on the logged-in account's blacklist; false when logged out. */
    public boolean setBlacklisted(String account, boolean on) {
        synchronized (this) {
            if (current == null) {
                return false;
            }
            if (on) {
                blacklist(current).add(account);
            } else {
                blacklist(current).remove(account);
            }
        }
        changed();
        return true;
    }

    /** The known accounts whose id contains the name, ignoring case. */
    public synchronized List<String> searchAccounts(String name) {
        String needle = name.toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<>();
        for (String account : accounts) {
            if (account.toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(account);
            }
        }
        return found;
    }

    /** Sends a custom notification (content is the app's JSON) from one account to another. */
    public void sendCustomNotification(String from, String to, String content) {
        CustomNotification notification = new CustomNotification(from, to, content);
        synchronized (this) {
            accounts.add(to);
            if (!to.equals(current)) {
                notifications.computeIfAbsent(to, k -> new ArrayList<>()).add(notification);
                return;
            }
        }
        deliver(notification);
    }

    public synchronized void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public synchronized void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void deliver(CustomNotification notification) {
        main(() -> {
            List<Observer<CustomNotification>> copy;
            synchronized (ImStore.this) {
                copy = new ArrayList<>(observers);
            }
            for (Observer<CustomNotification> observer : copy) {
                observer.onEvent(notification);
            }
        });
    }

    private void changed() {
        main(() -> {
            List<Runnable> copy;
            synchronized (ImStore.this) {
                copy = new ArrayList<>(listeners);
            }
            for (Runnable listener : copy) {
                listener.run();
            }
        });
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void add(String owner, Message message, boolean unread) {
        String key = key(message.getSessionType(), message.getSessionId());
        sessions(owner).computeIfAbsent(key, k -> new ArrayList<>()).add(message);
        Contact old = contacts(owner).get(key);
        int count = (old == null ? 0 : old.getUnreadCount()) + (unread ? 1 : 0);
        contacts(owner).put(key, new Contact(message.getSessionId(), message.getSessionType(),
                message.getContent(), message.getTime(), count));
    }

    private Map<String, List<IMMessage>> sessions(String owner) {
        return histories.computeIfAbsent(String.valueOf(owner), k -> new HashMap<>());
    }

    private Map<String, Contact> contacts(String owner) {
        return recents.computeIfAbsent(String.valueOf(owner), k -> new HashMap<>());
    }

    private Set<String> team(String teamId) {
        return teams.computeIfAbsent(teamId, k -> new LinkedHashSet<>());
    }

    private Set<String> blacklist(String owner) {
        return blacklists.computeIfAbsent(String.valueOf(owner), k -> new LinkedHashSet<>());
    }

    private static String key(SessionTypeEnum type, String sessionId) {
        return type + "/" + sessionId;
    }
}
