-- Tables of the back office; run at every start, so each statement must be repeatable.

CREATE TABLE IF NOT EXISTS system_parameter (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    value VARCHAR(1000),
    add_by VARCHAR(50),
    add_time VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS Agent_Account (
    id INT AUTO_INCREMENT PRIMARY KEY,
    agent_id INT,
    deposit DECIMAL(14,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS policy (
    id INT AUTO_INCREMENT PRIMARY KEY,
    policy_id VARCHAR(40),
    policy_type VARCHAR(10),
    policy_source VARCHAR(20),
    agent_id INT,
    status VARCHAR(10),
    airline VARCHAR(10),
    org VARCHAR(10),
    dst VARCHAR(10),
    seat_class VARCHAR(10),
    start_date VARCHAR(20),
    end_date VARCHAR(20),
    commision DECIMAL(10,3),
    is_suspend INT,
    suspend_date VARCHAR(20),
    publish_time VARCHAR(20),
    publish_by VARCHAR(50),
    add_by VARCHAR(50),
    out_policy_id VARCHAR(100),
    out_policy_comm VARCHAR(20),
    remark1 VARCHAR(255),
    KEY idx_policy_policy_id (policy_id)
) DEFAULT CHARSET=utf8mb4;

-- the copy an order keeps of its policy, one row per policy
CREATE TABLE IF NOT EXISTS policy_copy LIKE policy;

CREATE TABLE IF NOT EXISTS policy_detail (
    id INT AUTO_INCREMENT PRIMARY KEY,
    policy_id VARCHAR(40),
    seat_class VARCHAR(10),
    commision DECIMAL(10,3)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS express_fee_setting (
    id INT AUTO_INCREMENT PRIMARY KEY,
    city VARCHAR(100),
    fee DECIMAL(10,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS flight_delays (
    id INT AUTO_INCREMENT PRIMARY KEY,
    flight_no VARCHAR(20),
    start_airport_id VARCHAR(10),
    end_airport_id VARCHAR(10)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS frequent_passenger (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    card_no VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS heavy_buyer_manager (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    phone VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS message_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255),
    content TEXT,
    message_receive_type VARCHAR(20),
    message_receive VARCHAR(100),
    add_person VARCHAR(50),
    add_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS message_receiver (
    id INT AUTO_INCREMENT PRIMARY KEY,
    message_id INT,
    agent_code VARCHAR(50),
    user_id VARCHAR(50),
    read_status VARCHAR(20),
    add_persion VARCHAR(50),
    add_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS menu (
    id INT AUTO_INCREMENT PRIMARY KEY,
    menu_id VARCHAR(50),
    name VARCHAR(100),
    url VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS menu_role (
    id INT AUTO_INCREMENT PRIMARY KEY,
    menu_id VARCHAR(50),
    role_id VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role (
    id INT AUTO_INCREMENT PRIMARY KEY,
    role_id VARCHAR(50),
    name VARCHAR(100),
    update_person VARCHAR(50),
    update_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS Sys_User (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id VARCHAR(50),
    name VARCHAR(100),
    password VARCHAR(128),
    sex INT,
    phone VARCHAR(50),
    idcard VARCHAR(50),
    email VARCHAR(100),
    add_person VARCHAR(50),
    add_time DATETIME,
    role_id VARCHAR(50),
    status INT,
    agent_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_menu (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id VARCHAR(50),
    url_id VARCHAR(50),
    status VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS Agent (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    is_enable VARCHAR(1)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS Agent_B2B_Site (
    id INT AUTO_INCREMENT PRIMARY KEY,
    agent_id INT,
    site_url VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS payment (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_no VARCHAR(50),
    amount DECIMAL(14,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS aviation_air_line (
    id INT AUTO_INCREMENT PRIMARY KEY,
    start_airport_id VARCHAR(10),
    end_airport_id VARCHAR(10),
    price DECIMAL(12,2),
    pfuel_tax DECIMAL(12,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS aviation_airline_bunk (
    id INT AUTO_INCREMENT PRIMARY KEY,
    airline_company_id VARCHAR(10),
    start_airport_id VARCHAR(10),
    arrive_airport_id VARCHAR(10),
    bunk VARCHAR(10),
    is_pat_a VARCHAR(20),
    first_price DECIMAL(12,2),
    rebate DECIMAL(6,2),
    ei_info VARCHAR(255),
    preflight_cancel_rate DECIMAL(6,2),
    after_take_off_cancel_rate DECIMAL(6,2),
    sec_price DECIMAL(12,2),
    add_time DATETIME,
    first_price_end_date DATETIME,
    add_persion VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS aviation_airline_company (
    id INT AUTO_INCREMENT PRIMARY KEY,
    airline_company_code VARCHAR(10),
    cname VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS aviation_airport (
    id INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(10),
    cname VARCHAR(100),
    pinyin VARCHAR(255),
    first_pinyin VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS aviation_air_type (
    id INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(20),
    name VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS aviation_change_rules (
    id INT AUTO_INCREMENT PRIMARY KEY,
    airline_company_id VARCHAR(10),
    bunk VARCHAR(10),
    cancel_rules VARCHAR(1000),
    change_rules VARCHAR(1000),
    preflight_cancel_rate DECIMAL(6,2),
    after_take_off_cancel_rate DECIMAL(6,2),
    status VARCHAR(20),
    add_time DATETIME,
    add_persion VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS aviation_special_bunk (
    id INT AUTO_INCREMENT PRIMARY KEY,
    airline_company_id VARCHAR(10),
    bunk VARCHAR(10)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS lookup_type_value (
    id INT AUTO_INCREMENT PRIMARY KEY,
    lookup_type VARCHAR(50),
    lookup_code VARCHAR(50),
    meaning VARCHAR(255),
    value VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS order_head (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_no VARCHAR(100),
    status VARCHAR(100),
    agent_id INT,
    pnr VARCHAR(100),
    big_pnr VARCHAR(100),
    source VARCHAR(100),
    print_ticket_way VARCHAR(100),
    print_ticket_way_oper VARCHAR(100),
    ticket_type VARCHAR(100),
    print_date VARCHAR(100),
    is_suspend VARCHAR(100),
    is_approve VARCHAR(100),
    is_check VARCHAR(100),
    agent_comm VARCHAR(100),
    policy_comm VARCHAR(100),
    order_sum VARCHAR(100),
    add_time VARCHAR(100),
    add_by INT,
    modify_time VARCHAR(100),
    modify_by VARCHAR(100),
    pnr_syc_date VARCHAR(100),
    change_pnr_flag VARCHAR(100),
    linkman VARCHAR(100),
    policy_id VARCHAR(100),
    policy_memo VARCHAR(1000),
    office_code VARCHAR(100),
    ticket_start_date VARCHAR(100),
    ticket_end_date VARCHAR(100),
    ticket_by VARCHAR(100),
    is_level2 VARCHAR(100),
    level2_comm VARCHAR(100),
    parent_agent_id INT,
    payment_type VARCHAR(100),
    payment_date VARCHAR(100),
    order_source VARCHAR(100),
    pnr_cancel_flag VARCHAR(100),
    ticket_sum VARCHAR(100),
    tax_sum VARCHAR(100),
    person_num INT,
    cost_sum VARCHAR(100),
    order_comm VARCHAR(100),
    policy_sum VARCHAR(100),
    out_order_no VARCHAR(100),
    out_order_sum VARCHAR(100),
    out_order_status VARCHAR(100),
    remark1 VARCHAR(100),
    remark2 VARCHAR(100),
    remark3 VARCHAR(100),
    policy_agent_id INT,
    passenger_info VARCHAR(1000),
    flight_info VARCHAR(1000),
    flight_date VARCHAR(100),
    seat_class VARCHAR(100),
    flight_no VARCHAR(100),
    ticket_no VARCHAR(100),
    KEY idx_order_head_order_no (order_no)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS order_flight (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    line_num INT,
    airline VARCHAR(10),
    flight_no VARCHAR(20),
    flight_date VARCHAR(20),
    org VARCHAR(10),
    dst VARCHAR(10),
    seat_class VARCHAR(10),
    depart_time VARCHAR(20),
    arrive_time VARCHAR(20),
    KEY idx_order_flight_order_id (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS order_passenger (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    passenger_name VARCHAR(100),
    passenger_type VARCHAR(10),
    card_no VARCHAR(50),
    ticket_no VARCHAR(50),
    ticket_price VARCHAR(20),
    seat_class VARCHAR(10),
    KEY idx_order_passenger_order_id (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS order_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    content VARCHAR(2000),
    add_by VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS order_log_sys (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    content VARCHAR(2000)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS order_file (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    file_name VARCHAR(255),
    file_path VARCHAR(1000)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS order_follow (
    id INT AUTO_INCREMENT PRIMARY KEY,
    order_id INT,
    content VARCHAR(2000)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS order_Audit_conditions (
    id INT AUTO_INCREMENT PRIMARY KEY,
    airline_company_id VARCHAR(10),
    start_airport_id VARCHAR(10),
    end_airport_id VARCHAR(10),
    bunk VARCHAR(10),
    start_date VARCHAR(20),
    end_date VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS interface_parameter (
    id INT AUTO_INCREMENT PRIMARY KEY,
    source VARCHAR(20),
    parameter_name VARCHAR(100),
    value VARCHAR(1000),
    modify_by VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS interface_loginfo (
    id INT AUTO_INCREMENT PRIMARY KEY,
    module VARCHAR(20),
    object_id INT,
    content VARCHAR(4000),
    create_by VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS interface_waibu_commision_config (
    id INT AUTO_INCREMENT PRIMARY KEY,
    source VARCHAR(20),
    is_active VARCHAR(1),
    airline VARCHAR(10),
    org VARCHAR(10),
    dst VARCHAR(10),
    commision VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;
