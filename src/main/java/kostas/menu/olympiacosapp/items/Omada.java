package kostas.menu.olympiacosapp.items;

/**
 * One team, the element of ReplyOmades' "data" array. Nothing reads a member of it yet.
 */
public class Omada {
}
