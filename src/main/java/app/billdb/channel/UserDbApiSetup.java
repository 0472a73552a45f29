/*
 * Binds each UserDbApi method to its own channel through HostChannels, casting decoded arguments
 * to UserProfile or String by position and passing the reply callback through.
 */
package app.billdb.channel;

import io.flutter.plugin.common.BinaryMessenger;

/** Registers every UserDbApi method on its channel, with UserCodec. */
public final class UserDbApiSetup {
  private UserDbApiSetup() {}

  public static void setUpUserDbApi(BinaryMessenger messenger, Pigeon.UserDbApi api) {
    HostChannels channels = new HostChannels(messenger, "UserDbApi", Pigeon.UserCodec.INSTANCE);
    channels.register("saveUser", (args, reply) -> api.saveUser((Pigeon.UserProfile) args.get(0), reply));
    channels.register("updateUser", (args, reply) -> api.updateUser((Pigeon.UserProfile) args.get(0), reply));
    // Two profiles, at positions 0 and 1; how they are combined is up to the api.
    channels.register("mergeUser", (args, reply) ->
        api.mergeUser((Pigeon.UserProfile) args.get(0), (Pigeon.UserProfile) args.get(1), reply));
    channels.register("deleteUser", (args, reply) -> api.deleteUser((String) args.get(0), reply));
    channels.register("getUser", (args, reply) -> api.getUser((String) args.get(0), reply));
    // getCurrentUser and clearSession take no arguments, so the decoded list is not read.
    channels.register("getCurrentUser", (args, reply) -> api.getCurrentUser(reply));
    channels.register("clearSession", (args, reply) -> api.clearSession(reply));
  }
}
