package kostas.menu.olympiacosapp.items;

import kostas.menu.olympiacosapp.R;

public class Logo {

	/**
	 * A null name throws NullPointerException at the first trim call. Every branch trims again, so
	 * surrounding spaces never affect a match.
	 */
	public String getLogo(String omada) {
		String imgLink;
		// This first test needs an exact match after trimming. Every later test only checks
		// whether the name contains the string.
		if (omada.trim().equals("Α.Ε.Κ.")) {
			imgLink = "res:///" + R.drawable.aek;
		} else if (omada.trim().contains("Παναθηναϊκός")) {
			imgLink = "res:///" + R.drawable.panathinaikos;
		}else if (omada.trim().contains("Πανιώνιος")) {
			imgLink = "res:///" + R.drawable.panionios;
		}else if (omada.trim().contains("Π.Α.Ο.Κ.")) {
			imgLink = "res:///" + R.drawable.paok;
		} else if (omada.trim().contains("Λεβαδειακός")) {
			imgLink = "res:///" + R.drawable.levadiakos;
		} else if (omada.trim().contains("Γιάννινα")) {
			imgLink = "res:///" + R.drawable.pas_giannina;
		} else if (omada.trim().contains("Βέροια")) {
			imgLink = "res:///" + R.drawable.veria;
		} else if (omada.trim().contains("Τρίπολης")) {
			imgLink = "res:///" + R.drawable.asteras_tripolis;
		} else if (omada.trim().contains("Παναιτωλικός")) {
			imgLink = "res:///" + R.drawable.panaitolikos;
		}	else if (omada.trim().contains("SCODA")) {
			imgLink = "res:///" + R.drawable.skoda_xanthi;
		}	else if (omada.trim().contains("Α.Ο.Ξάνθη")) {
			imgLink = "res:///" + R.drawable.xanthi;
		}	else if (omada.trim().contains("Ηρακλής")) {
			imgLink = "res:///" + R.drawable.iraklis;
		}	else if (omada.trim().contains("Ατρόμητος")) {
			imgLink = "res:///" + R.drawable.atromitos;
		}	else if (omada.trim().contains("Καλλονής")) {
			imgLink = "res:///" + R.drawable.kalloni;
		}	else if (omada.trim().contains("Πλατανιάς")) {
			imgLink = "res:///" + R.drawable.platanias;
		}	else if (omada.trim().contains("Πανθρακικός")) {
			imgLink = "res:///" + R.drawable.panthrakikos;
		}	else if (omada.trim().contains("Ολυμπιακός")) {
			imgLink = "res:///" + R.drawable.olympiakos;
		} else if (omada.trim().contains("Α.Ο.Κ.")||omada.trim().contains("Κέρκ")) {
			imgLink = "res:///" + R.drawable.kerkyra;
		} else if (omada.trim().contains("Ο.Φ.Η.")) {
			imgLink = "res:///" + R.drawable.ofi;
		} else if (omada.trim().contains("Εργοτέλης")) {
			imgLink = "res:///" + R.drawable.ergotelis;
		} else if (omada.trim().contains("Νίκη")) {
			imgLink = "res:///" + R.drawable.niki_volou;
		} else if (omada.trim().contains("Άρης")) {
			imgLink = "res:///" + R.drawable.aris;
		} else if (omada.trim().contains("Απόλλων")) {
			imgLink = "res:///" + R.drawable.apollon;
		} else if (omada.trim().contains("Σάλκε")) {
			imgLink = "res:///" + R.drawable.schalke;
		} else if (omada.trim().contains("Άρσεναλ")||omada.trim().contains("Arsenal")) {
			imgLink = "res:///" + R.drawable.arsenal;
		} else if (omada.trim().contains("Μονπελιέ")) {
			imgLink = "res:///" + R.drawable.montpellier;
		} else if (omada.trim().contains("Paris")) {
			imgLink = "res:///" + R.drawable.paris;
		} else if (omada.trim().contains("Anderle")) {
			imgLink = "res:///" + R.drawable.anderlecht;
		} else if (omada.trim().contains("Benfica")) {
			imgLink = "res:///" + R.drawable.benfica;
		} else if (omada.trim().contains("United")) {
			imgLink = "res:///" + R.drawable.manchester_united;
		} else if (omada.trim().contains("Bayern")) {
			imgLink = "res:///" + R.drawable.bayern;
		} else if (omada.trim().contains("Dinamo")) {
			imgLink = "res:///" + R.drawable.dinamo;
		} else if (omada.trim().contains("Μαδρίτης")) {
			imgLink = "res:///" + R.drawable.atletico_madrid;
		} else if (omada.trim().contains("Μάλμε")) {
			imgLink = "res:///" + R.drawable.malmo;
		} else if (omada.trim().contains("Γιουβέντους")) {
			imgLink = "res:///" + R.drawable.juventus;
		} else if (omada.trim().contains("Ντνίπρο")) {
			imgLink = "res:///" + R.drawable.dnipro;
		} else if (omada.trim().contains("Λάρισα")) {
			imgLink = "res:///" + R.drawable.larisa;
		} else if (omada.trim().contains("Άντερλεχτ")) {
			imgLink = "res:///" + R.drawable.anderlecht;
		} else if (omada.trim().contains("Αρούκα")) {
			imgLink = "res:///" + R.drawable.arouca;
		} else if (omada.trim().contains("Γιουνγκ Μπόις")) {
			imgLink = "res:///" + R.drawable.young_boys;
		} else if (omada.trim().contains("ΑΠΟΕΛ")) {
			imgLink = "res:///" + R.drawable.apoel;
		} else if (omada.trim().contains("Αστάνα")) {
			imgLink = "res:///" + R.drawable.astana;
		} else if (omada.trim().contains("Μπεσίκτας")) {
			imgLink = "res:///" + R.drawable.besiktas;
		} else if (omada.trim().contains("Οσμαν")) {
			imgLink = "res:///" + R.drawable.osmanlispor;
		} else if (omada.trim().contains("Λαμία")) {
			imgLink = "res:///" + R.drawable.lamia;
		} else if (omada.trim().contains("Παρτιζάν")) {
			imgLink = "res:///" + R.drawable.partizan;
		} else if (omada.trim().contains("Ριέκα")) {
			imgLink = "res:///" + R.drawable.rijeka;
		} else if (omada.trim().contains("Μπαρτσελόνα")) {
			imgLink = "res:///" + R.drawable.barcelona;
		} else if (omada.trim().contains("Σπόρτινγκ")) {
			imgLink = "res:///" + R.drawable.sporting;
		} else {
			// Fallback for names that match nothing: a fixed numeric resource id instead of a
			// named drawable.
			imgLink = "res:///17301543";
		}
		return imgLink;
	}

}
