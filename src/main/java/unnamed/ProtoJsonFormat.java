package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

/**
 * JsonFormat variant whose printer and tokenizer substitute selected tokens
 * while printing and merging messages.
 */
public class ProtoJsonFormat extends JsonFormat {
    public static class EscapingPrinter extends JsonFormat.illIIl {
        public EscapingPrinter(Appendable buffer) {
            super(buffer);
        }

        @Override
        public void lIii1i(CharSequence obj) throws IOException {
            if ("".equals(obj)) {
                super.lIii1i("");
            } else if ("".equals(obj)) {
                super.lIii1i("");
            } else {
                super.lIii1i(obj);
            }
        }
    }

    public static class LenientParser extends JsonFormat.lIii1i {
        public LenientParser(CharSequence text) {
            super(text);
        }

        @Override
        public String ll1l11l() throws ParseException {
            String token = super.ll1l11l();
            if ("".equals(token)) {
                return "";
            } else if ("".equals(token)) {
                return "";
            } else {
                return token;
            }
        }
    }

    /**
     * Returns a representation of an unknown field set in JSON format.
     */
    public static String unknownFieldsToJson(UnknownFieldSet fields) {
        try {
            final StringBuilder text = new StringBuilder();
            printUnknownFields(fields, text);
            return text.toString();
        } catch (IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).",
                    e);
        }
    }

    /**
     * Returns a representation of a message in JSON format.
     */
    public static String messageToJson(Message message) {
        try {
            final StringBuilder text = new StringBuilder();
            printMessage(message, text);
            return text.toString();
        } catch (IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).",
                    e);
        }
    }

    /**
     * Merges the contents of a JSON source into a message builder.
     */
    public static void mergeFromReadable(Readable input, ExtensionRegistry extensionRegistry, Message.Builder builder)
            throws IOException {
        parseInto(
                ii1iiI(input),
                extensionRegistry,
                builder);
    }

    /**
     * Merges the contents of a JSON source into a message builder.
     */
    public static void mergeFromReader(Readable input, Message.Builder builder)
            throws IOException {
        mergeFromReadable(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    /**
     * Merges the contents of a JSON source into a message builder.
     */
    public static void mergeFromString(CharSequence input, Message.Builder builder)
            throws ParseException {
        parseInto(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    /**
     * Merges the contents of a JSON source with the specified extension registry
     * into a message builder.
     */
    public static void parseInto(CharSequence input, ExtensionRegistry extensionRegistry,
                                 Message.Builder builder)
            throws ParseException {
        final lIii1i tokenizer = new LenientParser(input);
        tokenizer.illIIl("{");
        while (!tokenizer.l1llll("}")) {
            ilil(tokenizer, extensionRegistry, builder);
        }
    }

    /**
     * Writes a representation of an unknown field set in JSON format to the
     * given {@code Appendable}.
     */
    public static void printUnknownFields(UnknownFieldSet unknownFields, Appendable output)
            throws IOException {
        final EscapingPrinter printer = new EscapingPrinter(output);
        printer.lIii1i("{");
        Ii1li(unknownFields, printer);
        printer.lIii1i("}");
    }

    /**
     * Writes a representation of a message in JSON format to the
     * given {@code Appendable}.
     */
    public static void printMessage(Message message, Appendable output)
            throws IOException {
        final EscapingPrinter printer = new EscapingPrinter(output);
        printer.lIii1i("{");
        Ii1Iill1(message, printer);
        printer.lIii1i("}");
    }
}
