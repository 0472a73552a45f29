/*
 * Binds each SaveMoneyDbApi method to its own channel through HostChannels, casting the decoded
 * arguments by position and passing the reply callback through to the api.
 */
package app.billdb.channel;

import io.flutter.plugin.common.BinaryMessenger;

/** Registers every SaveMoneyDbApi method on its channel, with PlanCodec. */
public final class SaveMoneyDbApiSetup {
  private SaveMoneyDbApiSetup() {}

  public static void setUp(BinaryMessenger messenger, Pigeon.SaveMoneyDbApi api) {
    HostChannels channels = new HostChannels(messenger, "SaveMoneyDbApi", Pigeon.PlanCodec.INSTANCE);
    channels.register("savePlan", (args, reply) -> api.savePlan((Pigeon.Plan) args.get(0), reply));
    channels.register("updatePlan", (args, reply) -> api.updatePlan((Pigeon.Plan) args.get(0), reply));
    channels.register("deletePlan", (args, reply) -> api.deletePlan((String) args.get(0), reply));
    // Registered as deleteAll, where the other setups use clearAll; the Dart caller must use this
    // exact name.
    channels.register("deleteAll", (args, reply) -> api.deleteAll(reply));
    channels.register("getPlan", (args, reply) -> api.getPlan((String) args.get(0), reply));
    // A string then a flag, at positions 0 and 1.
    channels.register("listPlans", (args, reply) ->
        api.listPlans((String) args.get(0), (Boolean) args.get(1), reply));
    channels.register("listPlansByUser", (args, reply) -> api.listPlansByUser((String) args.get(0), reply));
    channels.register("countPlans", (args, reply) -> api.countPlans((String) args.get(0), reply));
  }
}
