/*
 * ParseException that takes its line and column from the given TokenReader.
 */
package unnamed;

final class ParseFailure extends ParseException
{
    ParseFailure(final TokenReader parser, final String desc, final Exception e)
    {
        super(desc, e, parser.line, parser.column);
    }
}
