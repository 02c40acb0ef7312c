package basics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Database {
	/**
	 * Reloading converts a file into an arraylist with tupels.
	 * Saving converts the arraylist into a file.
	 * The reload replaces the previous arraylist.
	 * A tupel consists of a key and a value.
	 * The file is database.txt in the folder ".name" within the user's home directory.
	 * Values are written in this way: key|value\n
	 * Note: having no file equals having a file
	 */
	
	private static ArrayList<Database> databases;
	private String name;
	private ArrayList<Tupel> values;

	class Tupel {
		String key; 
		String value;
	}
	
	/**
	 * One cached instance per name, so every caller asking for the same profile shares the same
	 * in-memory values.
	 */
	public static Database getInstance(String profile) {
		if(databases == null) databases = new ArrayList<Database>();
		for(int i = 0; i < databases.size(); i++)
			if(databases.get(i).name.equals(profile))
				return databases.get(i);
		Database db = new Database(profile);
		databases.add(db);
		return db;
	}
	
	private Database(String name) {
		this.name = name;
		reload();
	}
	
	private File getFile() {
		new File(System.getProperty("user.home") + "/." + name).mkdir();
		File f = new File(System.getProperty("user.home") + "/." + name + "/database.txt");
		try {
			f.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return f;
	}
	
	public void reload() {
		values = new ArrayList<Tupel>();
		File file = getFile();
		try {
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			String line;
			while((line=br.readLine())!=null) {
				// split takes a regex, so the bar is escaped. Lines without exactly two parts are
				// skipped. An empty value such as "key|" splits to one part and is lost on reload.
				String[] keyvalue = line.split("\\|");
				if(keyvalue.length == 2) {
					Tupel t = new Tupel();
					t.key = keyvalue[0];
					t.value = keyvalue[1];
					values.add(t);
				}
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Overwrites an existing key or appends a new one, so keys stay unique.
	 */
	public void set(String key, String value) {
		for(int i = 0; i < values.size(); i++) {
			if(values.get(i).key.equals(key)) {
				values.get(i).value = value;
				return;
			}
		}
		Tupel t = new Tupel();
		t.key = key;
		t.value = value;
		values.add(t);
	}
	
	public String get(String key) {
		for(int i = 0; i < values.size(); i++) {
			if(values.get(i).key.equals(key)) {
				return values.get(i).value;
			}
		}
		// A missing key reads as the empty string.
		return "";
	}
	
	/**
	 * Rewrites the whole file from the list.
	 */
	public void save() {
		File file = getFile();
		try {
			FileWriter fw = new FileWriter(file);
			for(int i = 0; i < values.size(); i++) {
				fw.write(values.get(i).key);
				fw.write("|");
				fw.write(values.get(i).value);
				fw.write("\n");
			}
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A password is kept as "pbkdf2:salt:hash", salt and hash in Base64, never as plain text.
	 */
	public static String hashpassword(String password) {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return "pbkdf2:" + Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(pbkdf2(password, salt));
	}
	
	/**
	 * A stored value in another form is a password saved as plain text by an older version, and
	 * is compared as it is.
	 */
	public static boolean checkpassword(String password, String stored) {
		String[] parts = stored.split(":");
		if(parts.length != 3 || !parts[0].equals("pbkdf2"))
			return password.equals(stored);
		return MessageDigest.isEqual(pbkdf2(password, Base64.getDecoder().decode(parts[1])), Base64.getDecoder().decode(parts[2]));
	}
	
	private static byte[] pbkdf2(String password, byte[] salt) {
		try {
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 65536, 256)).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public static boolean checkhighscore(int tocheck) {
		Database db = getInstance("general");
		// Keeps a top five under hs1int..hs5int, best first; empty slots count as 0.
		if(db.get("hs5int").isEmpty() || tocheck >= Integer.parseInt(db.get("hs5int"))) {
			ArrayList<Integer> hs = new ArrayList<Integer>();
			int i = 0;
			for(i = 1; i <= 5; i++) {
				if(db.get("hs" + Integer.toString(i) + "int").isEmpty())
					hs.add(0);
				else
					hs.add(Integer.parseInt(db.get("hs" + Integer.toString(i) + "int")));
			}
			// Scans upward from the last slot. With 50,40,30,20,10 and a new score of 35, it stops
			// at index 1, so 35 becomes hs3 and 30 and 20 move down. A score equal to one in the table
			// goes above it.
			i = 4;
			while(tocheck >= hs.get(i) && --i >= 0);
			i++;
			for(int j = 5; j > i; j--) {
				db.set("hs" + Integer.toString(j) + "int", db.get("hs" + Integer.toString(j-1) + "int"));
				db.set("hs" + Integer.toString(j) + "name", db.get("hs" + Integer.toString(j-1) + "name"));
			}
			db.set("hs" + Integer.toString(i+1) + "int", Integer.toString(tocheck));
			db.set("hs" + Integer.toString(i+1) + "name", db.get("currentprofile"));
			db.save();
			return true;
		}
		return false;
	}
	
}
