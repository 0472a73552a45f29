/*
 * Binds each BillDbApi method to its own channel through HostChannels, taking the decoded
 * arguments by position and casting each to the type the api method expects. The reply callback
 * passes through unchanged. Which DAO filter a method ends up applying is the api's business; the
 * channel names here only pick the api method.
 */
package app.billdb.channel;

import io.flutter.plugin.common.BinaryMessenger;

/** Registers every BillDbApi method on its channel, with RecordCodec. */
public final class BillDbApiSetup {
  private BillDbApiSetup() {}

  public static void setUp(BinaryMessenger messenger, Pigeon.BillDbApi api) {
    HostChannels channels = new HostChannels(messenger, "BillDbApi", Pigeon.RecordCodec.INSTANCE);
    // An empty list makes get(0) throw and a wrong type fails the cast; HostChannels turns either
    // into an error reply.
    channels.register("saveRecord", (args, reply) -> api.saveRecord((Pigeon.Record) args.get(0), reply));
    channels.register("updateRecord", (args, reply) -> api.updateRecord((Pigeon.Record) args.get(0), reply));
    channels.register("deleteRecord", (args, reply) -> api.deleteRecord((String) args.get(0), reply));
    channels.register("clearAll", (args, reply) -> api.clearAll(reply));
    channels.register("getRecord", (args, reply) -> api.getRecord((String) args.get(0), reply));
    channels.register("listByUserAndType", (args, reply) ->
        api.listByUserAndType((String) args.get(0), (String) args.get(1), reply));
    channels.register("countRecords", (args, reply) -> api.countRecords((String) args.get(0), reply));
    // listAll, like clearAll, reads no argument, so whatever list arrives is ignored.
    channels.register("listAll", (args, reply) -> api.listAll(reply));
    channels.register("listByBook", (args, reply) ->
        api.listByBook((String) args.get(0), (Boolean) args.get(1), reply));
    // Two strings then a flag, at positions 0 to 2.
    channels.register("listRecordsByUser", (args, reply) ->
        api.listRecordsByUser((String) args.get(0), (String) args.get(1), (Boolean) args.get(2), reply));
    channels.register("listByBookAndDate", (args, reply) ->
        api.listByBookAndDate((String) args.get(0), (String) args.get(1), reply));
    channels.register("listByCategory", (args, reply) -> api.listByCategory((String) args.get(0), reply));
    channels.register("listByType", (args, reply) -> api.listByType((String) args.get(0), reply));
    // Two strings then two Boolean flags; the casts cannot tell the flags apart, so their order
    // must match the api method's parameters.
    channels.register("listBookRecordsByTypeAndFilter", (args, reply) -> api.listBookRecordsByTypeAndFilter(
        (String) args.get(0), (String) args.get(1), (Boolean) args.get(2), (Boolean) args.get(3), reply));
    channels.register("listDeleted", (args, reply) ->
        api.listDeleted((String) args.get(0), (Boolean) args.get(1), reply));
    channels.register("listUnsynced", (args, reply) ->
        api.listUnsynced((String) args.get(0), (String) args.get(1), (Boolean) args.get(2), reply));
    // One string in, one value back; the tests expect it to be the highest bill version for the
    // given book, or 0.
    channels.register("sumAmount", (args, reply) -> api.sumAmount((String) args.get(0), reply));
    // Same shape as listBookRecordsByTypeAndFilter: two strings, then two flags in parameter
    // order.
    channels.register("listByRange", (args, reply) -> api.listByRange(
        (String) args.get(0), (String) args.get(1), (Boolean) args.get(2), (Boolean) args.get(3), reply));
  }
}
