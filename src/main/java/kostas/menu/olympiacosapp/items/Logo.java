package kostas.menu.olympiacosapp.items;

/**
 * Maps a team name to a resource URI for its crest.
 */
public class Logo {

	/**
	 * The name is trimmed before each test and the first matching branch wins, so the order
	 * matters. A null name throws NullPointerException.
	 */
	public String getLogo(String omada) {
		String imgLink;
		// Only this branch needs an exact match. Longer names containing this text fall through to
		// the substring tests below.
		if (omada.trim().equals("Α.Ε.Κ.")) {
			imgLink = "res:///2130837623";
		} else if (omada.trim().contains("Παναθηναϊκός")) {
			imgLink = "res:///2130837656";
		}else if (omada.trim().contains("Πανιώνιος")) {
			imgLink = "res:///2130837657";
		}else if (omada.trim().contains("Π.Α.Ο.Κ.")) {
			imgLink = "res:///2130837659";
		} else if (omada.trim().contains("Λεβαδειακός")) {
			imgLink = "res:///2130837647";
		} else if (omada.trim().contains("Γιάννινα")) {
			imgLink = "res:///2130837662";
		} else if (omada.trim().contains("Βέροια")) {
			imgLink = "res:///2130837669";
		} else if (omada.trim().contains("Τρίπολης")) {
			imgLink = "res:///2130837631";
		} else if (omada.trim().contains("Παναιτωλικός")) {
			imgLink = "res:///2130837655";
		}	else if (omada.trim().contains("SCODA")) {
			imgLink = "res:///2130837667";
		}	else if (omada.trim().contains("Α.Ο.Ξάνθη")) {
			imgLink = "res:///2130837670";
		}	else if (omada.trim().contains("Ηρακλής")) {
			imgLink = "res:///2130837641";
		}	else if (omada.trim().contains("Ατρόμητος")) {
			imgLink = "res:///2130837633";
		}	else if (omada.trim().contains("Καλλονής")) {
			imgLink = "res:///2130837643";
		}	else if (omada.trim().contains("Πλατανιάς")) {
			imgLink = "res:///2130837663";
		}	else if (omada.trim().contains("Πανθρακικός")) {
			imgLink = "res:///2130837658";
		}	else if (omada.trim().contains("Ολυμπιακός")) {
			imgLink = "res:///2130837653";
		} else if (omada.trim().contains("Α.Ο.Κ.")||omada.trim().contains("Κέρκ")) {
			imgLink = "res:///2130837644";
		} else if (omada.trim().contains("Ο.Φ.Η.")) {
			imgLink = "res:///2130837652";
		} else if (omada.trim().contains("Εργοτέλης")) {
			imgLink = "res:///2130837640";
		} else if (omada.trim().contains("Νίκη")) {
			imgLink = "res:///2130837651";
		} else if (omada.trim().contains("Άρης")) {
			imgLink = "res:///2130837627";
		} else if (omada.trim().contains("Απόλλων")) {
			imgLink = "res:///2130837626";
		} else if (omada.trim().contains("Σάλκε")) {
			imgLink = "res:///2130837666";
		} else if (omada.trim().contains("Άρσεναλ")||omada.trim().contains("Arsenal")) {
			imgLink = "res:///2130837629";
		} else if (omada.trim().contains("Μονπελιέ")) {
			imgLink = "res:///2130837650";
		} else if (omada.trim().contains("Paris")) {
			imgLink = "res:///2130837660";
		} else if (omada.trim().contains("Anderle")) {
			imgLink = "res:///2130837624";
		} else if (omada.trim().contains("Benfica")) {
			imgLink = "res:///2130837636";
		} else if (omada.trim().contains("United")) {
			imgLink = "res:///2130837649";
		} else if (omada.trim().contains("Bayern")) {
			imgLink = "res:///2130837635";
		} else if (omada.trim().contains("Dinamo")) {
			imgLink = "res:///2130837638";
		} else if (omada.trim().contains("Μαδρίτης")) {
			imgLink = "res:///2130837632";
		} else if (omada.trim().contains("Μάλμε")) {
			imgLink = "res:///2130837648";
		} else if (omada.trim().contains("Γιουβέντους")) {
			imgLink = "res:///2130837642";
		} else if (omada.trim().contains("Ντνίπρο")) {
			imgLink = "res:///2130837639";
		} else if (omada.trim().contains("Λάρισα")) {
			imgLink = "res:///2130837646";
		} else if (omada.trim().contains("Άντερλεχτ")) {
			imgLink = "res:///2130837624";
		} else if (omada.trim().contains("Αρούκα")) {
			imgLink = "res:///2130837628";
		} else if (omada.trim().contains("Γιουνγκ Μπόις")) {
			imgLink = "res:///2130837671";
		} else if (omada.trim().contains("ΑΠΟΕΛ")) {
			imgLink = "res:///2130837625";
		} else if (omada.trim().contains("Αστάνα")) {
			imgLink = "res:///2130837630";
		} else if (omada.trim().contains("Μπεσίκτας")) {
			imgLink = "res:///2130837637";
		} else if (omada.trim().contains("Οσμαν")) {
			imgLink = "res:///2130837654";
		} else if (omada.trim().contains("Λαμία")) {
			imgLink = "res:///2130837645";
		} else if (omada.trim().contains("Παρτιζάν")) {
			imgLink = "res:///2130837661";
		} else if (omada.trim().contains("Ριέκα")) {
			imgLink = "res:///2130837665";
		} else if (omada.trim().contains("Μπαρτσελόνα")) {
			imgLink = "res:///2130837634";
		} else if (omada.trim().contains("Σπόρτινγκ")) {
			imgLink = "res:///2130837668";
		} else {
			imgLink = "res:///17301543";
		}
		return imgLink;
	}

}
