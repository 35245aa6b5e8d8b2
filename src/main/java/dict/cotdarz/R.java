package dict.cotdarz;

public final class R
{

  public R()
  {
  }

  public static final class attr
  {

    public attr()
    {
    }
  }

  public static final class drawable
  {

    public static final int icon = 0x7f020000;

    public drawable()
    {
    }
  }


}
