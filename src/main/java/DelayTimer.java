/**
 * Times a wait: after start(ms), isExpired turns true once ms milliseconds pass.
 */
final class DelayTimer
{
    private long end;

    final void start(int ms)
    {
        end = System.currentTimeMillis() + ms;
    }

    final boolean isExpired()
    {
        return System.currentTimeMillis() >= end;
    }
}
