/*
 * Binds each AlarmDbApi method to its own channel through HostChannels. Each lambda takes the
 * decoded argument list by position, casts every entry to the type the api method expects, and
 * hands the reply callback straight on, so the api answers when it is done.
 */
package app.billdb.channel;

import io.flutter.plugin.common.BinaryMessenger;

/** Registers every AlarmDbApi method on its channel, with ReminderCodec. */
public final class AlarmDbApiSetup {
  private AlarmDbApiSetup() {}

  /**
   * Registering again on the same messenger replaces the earlier handler for each channel name.
   */
  public static void setUp(BinaryMessenger messenger, Pigeon.AlarmDbApi api) {
    HostChannels channels = new HostChannels(messenger, "AlarmDbApi", Pigeon.ReminderCodec.INSTANCE);
    // An empty argument list makes get(0) throw and a value of another type fails the cast;
    // HostChannels catches both and sends an error reply. A null entry casts fine and reaches the
    // api as null.
    channels.register("saveReminder", (args, reply) -> api.saveReminder((Pigeon.Reminder) args.get(0), reply));
    channels.register("updateReminder", (args, reply) -> api.updateReminder((Pigeon.Reminder) args.get(0), reply));
    channels.register("deleteReminder", (args, reply) -> api.deleteReminder((String) args.get(0), reply));
    channels.register("clearAll", (args, reply) -> api.clearAll(reply));
    channels.register("getReminder", (args, reply) -> api.getReminder((String) args.get(0), reply));
    // The user uuid is at position 0 and the flag at 1, in the order the Dart caller sends them.
    channels.register("listReminders", (args, reply) ->
        api.listReminders((String) args.get(0), (Boolean) args.get(1), reply));
    channels.register("listActiveReminders", (args, reply) ->
        api.listActiveReminders((String) args.get(0), (Boolean) args.get(1), reply));
    channels.register("countReminders", (args, reply) -> api.countReminders((String) args.get(0), reply));
  }
}
