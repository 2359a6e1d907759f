/*
 * Plain data holder for one standings row: team, points, games played, wins, draws and losses,
 * plus an id and a home/away field. All values are Strings and start as null.
 */
package kostas.menu.olympiacosapp.items;

public class Vathmologia {

	/**
	 * The fields have package access, so other classes in this package can read and write them
	 * directly without the setters.
	 */
	String id;
	String entos_ektos;
	String name;
	String vathmoi;
	String agones;
	String nikes;
	String isopalies;
	String ites;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}



	public String getEntos_ektos() {
		return entos_ektos;
	}

	public void setEntos_ektos(String entos_ektos) {
		this.entos_ektos = entos_ektos;
	}
	
	/**
	 * getOmada and setOmada read and write the field called name. No accessors use the name
	 * "name".
	 */
	public String getOmada() {
		return name;
	}

	public void setOmada(String name) {
		this.name = name;
	}
	public String getAgones() {
		return agones;
	}

	public void setAgones(String agones) {
		this.agones = agones;
	}
	public String getVathmoi() {
		return vathmoi;
	}

	public void setVathmoi(String vathmoi) {
		this.vathmoi = vathmoi;
	}
	public String getNikes() {
		return nikes;
	}

	public void setNikes(String nikes) {
		this.nikes = nikes;
	}
	public String getIsopalies() {
		return isopalies;
	}

	public void setIsopalies(String isopalies) {
		this.isopalies = isopalies;
	}
	public String getItes() {
		return ites;
	}

	public void setItes(String ites) {
		this.ites = ites;
	}

}
