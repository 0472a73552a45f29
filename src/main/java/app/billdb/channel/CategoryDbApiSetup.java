/*
 * Binds each CategoryDbApi method to its own channel through HostChannels, casting the decoded
 * arguments by position to the api method's parameter types and passing the reply callback
 * through.
 */
package app.billdb.channel;

import io.flutter.plugin.common.BinaryMessenger;

/** Registers every CategoryDbApi method on its channel, with CategoryCodec. */
public final class CategoryDbApiSetup {
  private CategoryDbApiSetup() {}

  /**
   * Named setUpCategoryDbApi rather than setUp, so callers must use this name.
   */
  public static void setUpCategoryDbApi(BinaryMessenger messenger, Pigeon.CategoryDbApi api) {
    HostChannels channels = new HostChannels(messenger, "CategoryDbApi", Pigeon.CategoryCodec.INSTANCE);
    channels.register("saveCategory", (args, reply) -> api.saveCategory((Pigeon.Category) args.get(0), reply));
    channels.register("updateCategory", (args, reply) -> api.updateCategory((Pigeon.Category) args.get(0), reply));
    // Two strings, at positions 0 and 1; a category is addressed by a book uuid and its own uuid
    // together in the DAO.
    channels.register("deleteCategory", (args, reply) ->
        api.deleteCategory((String) args.get(0), (String) args.get(1), reply));
    channels.register("clearAll", (args, reply) -> api.clearAll(reply));
    channels.register("getCategory", (args, reply) ->
        api.getCategory((String) args.get(0), (String) args.get(1), reply));
    channels.register("listCategories", (args, reply) ->
        api.listCategories((String) args.get(0), (Boolean) args.get(1), reply));
    channels.register("listActive", (args, reply) ->
        api.listActive((String) args.get(0), (Boolean) args.get(1), reply));
    channels.register("listSystem", (args, reply) ->
        api.listSystem((String) args.get(0), (Boolean) args.get(1), reply));
    // Two strings then a flag, at positions 0 to 2.
    channels.register("listByUserAndType", (args, reply) ->
        api.listByUserAndType((String) args.get(0), (String) args.get(1), (Boolean) args.get(2), reply));
    // Unlike the other list methods, listByBook takes only one string and no flag.
    channels.register("listByBook", (args, reply) -> api.listByBook((String) args.get(0), reply));
    channels.register("countCategories", (args, reply) ->
        api.countCategories((String) args.get(0), (String) args.get(1), reply));
    // One string in; countByUser and countCategories differ in how many strings they take.
    channels.register("countByUser", (args, reply) -> api.countByUser((String) args.get(0), reply));
  }
}
