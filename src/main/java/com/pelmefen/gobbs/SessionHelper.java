package com.pelmefen.gobbs;

/**
 * Session set-up for the UIKit, run once after NimUIKit.init. The app adds no custom message
 * types or session actions: chats open in the UIKit's own message screens
 * (NimUIKit.startP2PSession / startTeamSession), so there is nothing to register here.
 */
public class SessionHelper {

    public static void init() {
    }
}
