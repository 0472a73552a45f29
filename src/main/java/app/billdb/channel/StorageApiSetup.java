/*
 * Binds the SettingsApi methods, a key-value store of strings, numbers and flags, to channels
 * under the SettingsApi prefix through HostChannels.
 */
package app.billdb.channel;

import io.flutter.plugin.common.BinaryMessenger;

/** Registers every SettingsApi method on its channel, with SettingsCodec. */
public final class StorageApiSetup {
  private StorageApiSetup() {}

  public static void setUp(BinaryMessenger messenger, Pigeon.SettingsApi api) {
    HostChannels channels = new HostChannels(messenger, "SettingsApi", Pigeon.SettingsCodec.INSTANCE);
    channels.register("getString2", (args, reply) -> api.getString2((String) args.get(0), reply));
    channels.register("setString", (args, reply) ->
        api.setString((String) args.get(0), (String) args.get(1), reply));
    channels.register("getLong2", (args, reply) -> api.getLong2((String) args.get(0), reply));
    // A whole number may decode as Integer or as Long; both end up as a long, and null passes
    // through as null. A Boolean or String here fails the Long cast and becomes an error reply.
    channels.register("setLong", (args, reply) -> {
      Object value = args.get(1);
      api.setLong((String) args.get(0),
          value == null ? null : ((value instanceof Integer) ? (Integer) value : (Long) value), reply);
    });
    channels.register("getBool", (args, reply) -> api.getBool((String) args.get(0), reply));
    channels.register("setBool", (args, reply) ->
        api.setBool((String) args.get(0), (Boolean) args.get(1), reply));
  }
}
