package app.billdb.channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the channels of one host interface, one per method, named
 * dev.flutter.pigeon.&lt;api&gt;.&lt;method&gt;. A message is the list of arguments encoded with the
 * interface's codec. The reply is {"result": value} once the handler answers through its callback,
 * or {"error": wrapError(e)} when decoding the arguments or calling the handler throws.
 */
final class HostChannels {
  interface Handler {
    void handle(List<Object> args, Pigeon.Callback reply);
  }

  private final BinaryMessenger messenger;
  private final String api;
  private final MessageCodec<Object> codec;

  HostChannels(BinaryMessenger messenger, String api, MessageCodec<Object> codec) {
    this.messenger = messenger;
    this.api = api;
    this.codec = codec;
  }

  void register(String method, Handler handler) {
    // A second register call with the same method replaces the earlier handler on that channel.
    messenger.setMessageHandler("dev.flutter.pigeon." + api + "." + method, (message, reply) -> {
      // A new map per message keeps replies to concurrent calls separate.
      Map<String, Object> wrapped = new HashMap<>();
      try {
        // A message that is not a list fails this cast, and the catch below returns it as an
        // error.
        List<Object> args = (List<Object>) codec.decodeMessage(message);
        // A null message becomes an empty list, so methods without arguments still work; a handler
        // that reads args.get(0) from it throws and gets an error reply.
        handler.handle(args == null ? Collections.emptyList() : args, result -> {
          wrapped.put("result", result);
          reply.reply(codec.encodeMessage(wrapped));
        });
      } catch (Throwable e) {
        wrapped.put("error", Pigeon.wrapError(e));
        reply.reply(codec.encodeMessage(wrapped));
      }
    });
  }
}
