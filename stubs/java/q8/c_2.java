// Stand-in for an unidentified library type (compiled short name q8.c_2) held by ClientContextHolder; no members are used.
package q8;

public class c_2 {
}
