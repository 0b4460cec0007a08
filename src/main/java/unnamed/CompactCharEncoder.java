package unnamed;

public final class CompactCharEncoder extends Encoder2 {

  public CompactCharEncoder() {
  }

  @Override
  public int maxEncodedLength() {
    return 2;
  }

  @Override
  public int encodeChar(char c, StringBuilder buf) {
    if (c == ' ') {
      buf.append('\u0003');
      return 1;
    }
    if (c >= '0' && c <= '9') {
      buf.append((char)(c - '0' + 4));
      return 1;
    }
    if (c >= 'a' && c <= 'z') {
      buf.append((char)(c - 'a' + 14));
      return 1;
    }
    if (c < ' ') {
      buf.append('\0');
      buf.append(c);
      return 2;
    }
    if (c >= '!' && c <= '/') {
      buf.append('\u0001');
      buf.append((char) (c - '!'));
      return 2;
    }
    if (c >= ':' && c <= '@') {
      buf.append('\u0001');
      buf.append((char)(c - ':' + 15));
      return 2;
    }
    if (c >= '[' && c <= '_') {
      buf.append('\u0001');
      buf.append((char)(c - '[' + 22));
      return 2;
    }
    if (c == '`') {
      buf.append('\u0002');
      buf.append((char)(c - '`'));
      return 2;
    }
    if (c >= 'A' && c <= 'Z') {
      buf.append('\u0002');
      buf.append((char)(c - 'A' + 1));
      return 2;
    }
    if (c >= '{' && c <= 127) {
      buf.append('\u0002');
      buf.append((char)(c - '`'));
      return 2;
    }

    // Characters above 127: emit a shift prefix and encode the lower 7 bits
    buf.append("\u0001\u001e");
    return 2 + encodeChar((char)(c-128), buf);
  }

}
