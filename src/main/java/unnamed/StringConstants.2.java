package unnamed;

public interface StringConstants {

    String FIRST_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SECOND_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    String FOURTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIFTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIXTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SEVENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

}
