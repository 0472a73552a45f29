/*
 * Binds the ImageDbApi methods, under the ImageDbApi channel prefix with ImageCodec, through
 * HostChannels.
 */
package app.billdb.channel;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

/** Registers every ImageDbApi method on its channel, with ImageCodec. */
public final class PictureDbApiSetup {
  private PictureDbApiSetup() {}

  public static void setUpPictureDbApi(BinaryMessenger messenger, Pigeon.ImageDbApi api) {
    HostChannels channels = new HostChannels(messenger, "ImageDbApi", Pigeon.ImageCodec.INSTANCE);
    // The cast to List is unchecked, so the elements are checked as Pigeon.Image only when the api
    // reads them, not here.
    channels.register("saveImages", (args, reply) -> api.saveImages((List<Pigeon.Image>) args.get(0), reply));
    channels.register("clearAll", (args, reply) -> api.clearAll(reply));
    channels.register("listImages", (args, reply) -> api.listImages((String) args.get(0), reply));
    // A list of uuid strings, cast the same unchecked way.
    channels.register("getImages", (args, reply) -> api.getImages((List<String>) args.get(0), reply));
  }
}
